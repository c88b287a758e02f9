/*
 * Backs an employee form and its review: it fills pick lists, loads shops, roles and employee
 * details, and submits audits and new employees. Pick lists for employee type, education and
 * professional title come from JSON text held in the class. They are parsed with Gson on every
 * call, and names are later mapped back to ids with getEmpTypeId. Region data comes from a bundled
 * asset file. Network calls pass parameter maps to a UserModel or an OrgModel and forward results
 * to an EnterpriseView. Most calls wrap errors into a success-false bean, and every Subscription
 * is added to the inherited subscriptions collection.
 */
package app.employee.presenter;

import android.content.Context;

import app.api.OrgApi;
import app.api.OrgDataApi;
import app.api.impl.OrgModel;
import app.api.impl.UserModel;
import app.base.ApiResult;
import app.base.BasePresenter;
import app.base.OrgSession;
import app.base.ResultListener;
import app.util2.FormatUtil;
import settings.view.EnterpriseView;

import com.zalviro.cloudapp.mvp.main.model.entity.EntShopsBean;
import com.zalviro.cloudapp.mvp.main.model.entity.OrgUserCodeBean;
import com.zalviro.cloudapp.mvp.main.model.entity.RegionDataBean;
import com.zalviro.cloudapp.mvp.my.model.entity.EducationListBean;
import com.zalviro.cloudapp.mvp.my.model.entity.EmpDetailsBean;
import com.zalviro.cloudapp.mvp.my.model.entity.EmpTypeBean;
import com.zalviro.cloudapp.mvp.my.model.entity.ProfessionalBean;
import com.zalviro.cloudapp.mvp.my.model.entity.RoleInInfoBean;
import com.google.gson.Gson;

import app.util.ImageUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Subscription;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EmployeePresenter extends BasePresenter<EnterpriseView> {
    public final OrgDataApi employeeModel = new UserModel();
    public final OrgApi shopModel = new OrgModel();
    /**
     * Lenient JSON, with an unquoted key and single-quoted values, which Gson's fromJson accepts.
     * It holds seven entries of string id and name. Ids are not all digits, since one is 'B'. The
     * list order here sets the order of getEmpTypeNames.
     */
    public String empTypeJson =
            "    { empType:[\n" +
                    "    {\"id\":'3',\"name\":'送气工'},\n" +
                    "    {\"id\":'6',\"name\":'供应站员工'},\n" +
                    "    {\"id\":'7',\"name\":'司机'},\n" +
                    "    {\"id\":'8',\"name\":'押运员'},\n" +
                    "    {\"id\":'4',\"name\":'充装工'},\n" +
                    "    {\"id\":'5',\"name\":'检测工'},\n" +
                    "    {\"id\":'B',\"name\":'储配站员工'}\n" +
                    "]}";
    /**
     * Also lenient JSON with nine entries. The first entry has a bare numeric id 1, while the rest
     * have quoted string ids. The names come out in this order from getEducationNames.
     */
    public String educationJson =
            "{educationList:[{ id:1,name: \"博士\"         }, " +
                    "        {             \"id\": \"2\",             \"name\": \"研究生\"         }," +
                    "         {             \"id\": \"3\",             \"name\": \"本科\"         }," +
                    "         {             \"id\": \"4\",             \"name\": \"大专\"         }," +
                    "         {             \"id\": \"5\",             \"name\": \"中专\"         }," +
                    "         {             \"id\": \"6\",             \"name\": \"高中\"         }," +
                    "         {             \"id\": \"7\",             \"name\": \"技校\"         }," +
                    "         {             \"id\": \"8\",             \"name\": \"初中\"         }," +
                    "         {             \"id\": \"9\",             \"name\": \"初中以下\"         }" +
                    "     ] }";

    /**
     * The shop request starts as soon as the presenter is built. Its callbacks call view directly,
     * so a view has to be attached before the response comes back.
     */
    public EmployeePresenter() {
        loadShops();
    }

    /**
     * Parses educationJson afresh on each call and copies the names in list order. The first
     * element is the name of the entry with id 1.
     */
    public List<String> getEducationNames() {
        List<String> educationArray = new ArrayList<>();
        List<EducationListBean.EducationBean> list = new Gson().fromJson(educationJson, EducationListBean.class)
                .getEducationList();
        for (int i = 0; i < list.size(); i++) {
            educationArray.add(list.get(i).getName());
        }
        return educationArray;
    }

    /**
     * Builds all seven type names and then keeps only those allowed for the current organization
     * type code. "1" keeps all seven. "5" keeps the two names it tests, in list order, so the
     * result is the ids '3' and '6' entries. "6" keeps up to three. Any other code gives an empty
     * list, and a null code throws NullPointerException from the string switch.
     */
    public List<String> getEmpTypeNames() {
        List<String> typeList = new ArrayList<>();
        List<EmpTypeBean.EmpType> empTypeList = new Gson().fromJson(empTypeJson, EmpTypeBean.class).getEmpType();
        for (int i = 0; i < empTypeList.size(); i++) {
            typeList.add(empTypeList.get(i).getName());
        }
        List<String> ls = new ArrayList<>();
        switch (OrgSession.getSwitchOrgTypeCode()) {
            case "1":
                ls.addAll(typeList);
                break;
            case "5":
                for (int i = 0; i < typeList.size(); i++)
                    if ("送气工".equalsIgnoreCase(typeList.get(i))
                            || "供应站员工".equalsIgnoreCase(typeList.get(i)))
                        ls.add(typeList.get(i));
                break;
            case "6":
                for (int i = 0; i < typeList.size(); i++)
                    if ("司机".equalsIgnoreCase(typeList.get(i))
                            || "充装工".equalsIgnoreCase(typeList.get(i))
                            || "储配站员工".equalsIgnoreCase(typeList.get(i)))
                        ls.add(typeList.get(i));
                break;
            case "7":
                for (int i = 0; i < typeList.size(); i++)
                    if ("检测工".equalsIgnoreCase(typeList.get(i))
                            || "企业负责人".equalsIgnoreCase(typeList.get(i)))
                        ls.add(typeList.get(i));
                break;
        }
        return ls;
    }

    /**
     * Reverse lookup for a name chosen from getEmpTypeNames. The match ignores case and returns
     * the first entry's string id, so the name of the fifth entry returns "4". An unknown name
     * returns "", and a null typeName throws NullPointerException.
     */
    public String getEmpTypeId(String typeName) {
        List<EmpTypeBean.EmpType> empTypeList = new Gson().fromJson(empTypeJson, EmpTypeBean.class).getEmpType();
        for (int i = 0; i < empTypeList.size(); i++) {
            if (typeName.equalsIgnoreCase(empTypeList.get(i).getName())) {
                return empTypeList.get(i).getId();
            }
        }
        return "";
    }

    /**
     * Chains two requests: the org code read from the response's data is passed straight to
     * loadRoles. A failure of this first request reaches neither the view nor a toast.
     */
    public void loadOrgCode(String empId) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("empid", empId);
        Subscription disposable = employeeModel.getOrgUserCode(paramMap, new ResultListener<OrgUserCodeBean>() {
            @Override
            public void onNext(OrgUserCodeBean bean) {
                OrgUserCodeBean.DataBean data = bean.getData();
                loadRoles(data.getOrgCode());
            }

            @Override
            public void onError(String msg) {

            }
        });
        subscriptions.add(disposable);
    }

    /**
     * The professional-title list is inline lenient JSON with nine entries, parsed on every call.
     * The names are returned in their listed order.
     */
    public List<String> getProfessionalNames() {
        List<String> professionalArray = new ArrayList<>();
        List<ProfessionalBean.ProfessionalListBean> list = new Gson().fromJson(
                "{professionalList:[\n" +
                        "    {\"id\":'1',\"name\":'无'},{\"id\":'2',\"name\":'工程师'},{\"id\":'3',\"name\":'助理工程师'},{\"id\":'4',\"name\":'注册安全工程师'},{\"id\":'5',\"name\":'注册高级安全主任'},\n" +
                        "    {\"id\":'6',\"name\":'注册中间安全主任'},{\"id\":'7',\"name\":'注册初级安全主任'},{\"id\":'8',\"name\":'高级'},{\"id\":'9',\"name\":'初中级'}\n" +
                        "]}", ProfessionalBean.class)
                .getProfessionalList();
        for (int i = 0; i < list.size(); i++) {
            professionalArray.add(list.get(i).getName());
        }
        return professionalArray;
    }

    /**
     * Turns the text of the bundled city asset into a RegionDataBean. If reading fails,
     * readCityFile returns a fixed message string instead of file content, and that string is what
     * gets parsed.
     */
    public RegionDataBean getRegionData(Context context) {
        String jsonData = readCityFile(context);
        RegionDataBean provinceBeans = new Gson().fromJson(jsonData, RegionDataBean.class);
        return provinceBeans;
    }

    /**
     * Requests the shops of the organization currently chosen in OrgSession. Success and wrapped
     * failure both reach showShops.
     */
    public void loadShops() {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("orgCode", OrgSession.getSwitchOrgCode());
        Subscription disposable = shopModel.getEntShops(paramMap, new ResultListener<EntShopsBean>() {
            @Override
            public void onNext(EntShopsBean bean) {
                view.showShops(bean);
            }

            @Override
            public void onError(String msg) {
                EntShopsBean bean = new EntShopsBean();
                bean.setMsg(msg);
                bean.setSuccess(false);
                view.showShops(bean);
            }
        });
        subscriptions.add(disposable);
    }

    /**
     * Reads the whole ub_city.txt asset into one buffer sized from available() and decodes it as
     * UTF-8. An IOException is printed and turned into a fixed message string rather than
     * rethrown.
     */
    public final String readCityFile(Context context) {
        String json;
        try {
            InputStream is = context.getAssets().open("ub_city.txt");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "utf-8");
        } catch (IOException e) {
            e.printStackTrace();
            return "读取错误，请检查文件名";
        }
        return json;
    }

    /**
     * Loads one employee's details by empid. Errors come back as an EmpDetailsBean with success
     * false.
     */
    public void loadEmpDetail(String empId) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("empid", empId);
        Subscription disposable = employeeModel.getEmpDetails(paramMap, new ResultListener<EmpDetailsBean>() {
            @Override
            public void onNext(EmpDetailsBean bean) {
                view.showEmployeeDetails(bean);
            }

            @Override
            public void onError(String msg) {
                EmpDetailsBean bean = new EmpDetailsBean();
                bean.setMsg(msg);
                bean.setSuccess(false);
                view.showEmployeeDetails(bean);
            }
        });
        subscriptions.add(disposable);
    }

    /**
     * Always asks for the first page of at most 50 roles, with statusType 1, for the given org
     * code. Errors only raise a toast, so showRoleInfo is called on success alone.
     */
    public void loadRoles(String orgCode) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("pageSize", "50");
        paramMap.put("pageNumber", "1");
        paramMap.put("statusType", "1");

        paramMap.put("orgCode", orgCode);
        Subscription disposable = employeeModel.getRoleInInfo(paramMap, new ResultListener<RoleInInfoBean>() {
            @Override
            public void onNext(RoleInInfoBean bean) {
                view.showRoleInfo(bean);
            }

            @Override
            public void onError(String msg) {
                showToast(msg);
            }
        });
        subscriptions.add(disposable);
    }

    /**
     * Each argument is passed through unchanged as one form value: userCodes as userCode,
     * roleCodes as roleCode, empTypeCodes as empTypeCode. status goes out as auditStatus.
     */
    public void auditEmp(String empId, String status, String userCodes, String roleCodes, String empTypeCodes) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("empid", empId);
        paramMap.put("auditStatus", status);
        paramMap.put("userCode", userCodes);
        paramMap.put("roleCode", roleCodes);
        paramMap.put("empTypeCode", empTypeCodes);

        Subscription disposable = employeeModel.submitEmpInfo(paramMap, new ResultListener<ApiResult>() {
            @Override
            public void onNext(ApiResult bean) {
                view.showEnterpriseResult(bean);
            }

            @Override
            public void onError(String msg) {
                ApiResult bean = new ApiResult();
                bean.setMsg(msg);
                bean.setSuccess(false);
                view.showEnterpriseResult(bean);
            }
        });
        subscriptions.add(disposable);
    }

    /**
     * Multipart create request. empCard goes out as empcode, empPhone as empphone and empIdNum as
     * empidnum.
     */
    public void addEmployee(String empName, String empTypeCode, String empCard, String empPhone,
                            String address, String gender, String empIdNum, String entryTime,
                            String registerName, String registerNo, String roleCodes,
                            String orgCode, String path) {
        // Every text field becomes a RequestBody through FormatUtil.toPlainTextBody, because
        // uploadRequestBody takes a map of parts rather than plain strings.
        Map<String, RequestBody> empData = new HashMap<>();
        empData.put("empname", FormatUtil.toPlainTextBody(empName));
        empData.put("emptypecode", FormatUtil.toPlainTextBody(empTypeCode));
        empData.put("empcode", FormatUtil.toPlainTextBody(empCard));
        empData.put("empphone", FormatUtil.toPlainTextBody(empPhone));
        empData.put("empaddr", FormatUtil.toPlainTextBody(address));
        empData.put("gender", FormatUtil.toPlainTextBody(gender));
        empData.put("empidnum", FormatUtil.toPlainTextBody(empIdNum));
        empData.put("hiredate", FormatUtil.toPlainTextBody(entryTime));
        empData.put("certname", FormatUtil.toPlainTextBody(registerName));
        empData.put("certno", FormatUtil.toPlainTextBody(registerNo));
        empData.put("roleCodesStr", FormatUtil.toPlainTextBody(roleCodes));
        empData.put("orgCode", FormatUtil.toPlainTextBody(orgCode));
        // The file part depends on the path. A path without "/storage/" goes out unchanged as a
        // plain-text part named file. A path containing it, such as a picture on device storage,
        // is attached as image bytes by putImage. A null path throws NullPointerException here.
        if (!path.contains("/storage/")) {
            empData.put("file", FormatUtil.toPlainTextBody(path));
        } else {
            putImage(empData, "file", path);
        }
        Subscription disposable = employeeModel.uploadRequestBody(empData, new ResultListener<ApiResult>() {
            @Override
            public void onNext(ApiResult bean) {
                view.showEnterpriseStatus(bean);
            }

            @Override
            public void onError(String msg) {
                ApiResult bean = new ApiResult();
                bean.setMsg(msg);
                bean.setSuccess(false);
                view.showEnterpriseStatus(bean);
                // A failure both reaches showEnterpriseStatus as a success-false ApiResult and
                // shows a toast with the same message.
                showToast(msg);
            }
        });
        subscriptions.add(disposable);
    }

    /**
     * Adds an image/webp part under name, with bytes from ImageUtil.saveBitmapToCache for the
     * file's path. Nothing is added when path is empty.
     */
    public final void putImage(Map<String, RequestBody> params, String name, String path) {
        File image = new File(path);
        // For an empty path, File.getPath() returns "", so this check is how empty input is
        // skipped.
        if (!"".equals(image.getPath())) {
            ImageUtil.decodeBitmapByWidth(path, 500);
            // The part name carries the file name of the multipart upload
            params.put(name + "\"; filename=\"" + image.getName(), RequestBody.create(
                    MediaType.parse("image/webp"), ImageUtil.saveBitmapToCache(image.getPath())));
        }
    }
}
