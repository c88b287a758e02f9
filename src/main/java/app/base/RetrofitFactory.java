/*
 * Builds the Retrofit instances used by ApiProvider, each over a new OkHttp client with three
 * interceptors. LoggingInterceptor logs each request with the token masked and records only the
 * response length. CookieAddInterceptor sends cookies kept in default SharedPreferences under
 * PREF_COOKIES, and CookieSaveInterceptor stores response Set-Cookie headers there, so cookies
 * outlive each client. Responses are parsed with Gson through RxJava call adapters.
 */
package app.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.zalviro.cloudapp.base.FutureApplication;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import com.orhanobut.logger.Logger;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.IOException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * retrofit工厂类
 */

public class RetrofitFactory {
    public static Retrofit createRetrofit(String baseUrl) {

        LoggingInterceptor interceptor = new LoggingInterceptor();
        // 定制OkHttp
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        // With timeUnit in seconds these are 600 seconds; the connect timeout is set again below
        // to 20 seconds, and that later call takes effect.
        httpClientBuilder.connectTimeout(600L, timeUnit);
        httpClientBuilder.readTimeout(600L, timeUnit);
        httpClientBuilder.writeTimeout(600L, timeUnit);
        // Application interceptors run in the order added: logging first, then cookie adding, then
        // cookie saving closest to the network.
        httpClientBuilder.addInterceptor(interceptor);
        httpClientBuilder.addInterceptor(new CookieAddInterceptor(FutureApplication.getAppContext()));
        httpClientBuilder.addInterceptor(new CookieSaveInterceptor(FutureApplication.getAppContext()));

        GsonBuilder gsonBuilder = new GsonBuilder();
        // Date fields in JSON must match this pattern, with a numeric zone offset after the
        // seconds.
        gsonBuilder.setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
        Gson gson = gsonBuilder.create();
        // 添加超时时间
        httpClientBuilder.connectTimeout(20L, TimeUnit.SECONDS);
        return new Retrofit.Builder()
                .client(httpClientBuilder.build())
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build();
    }

    public static class CookieAddInterceptor implements Interceptor {
        public Context context;

        public CookieAddInterceptor(Context context) {
            this.context = context;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {

            Request.Builder builder = chain.request().newBuilder();
            // Reads the set without changing it; a missing key gives an empty set, so no Cookie
            // header is added.
            HashSet<String> preferences = (HashSet<String>) PreferenceManager.getDefaultSharedPreferences(context)
                    .getStringSet("PREF_COOKIES", new HashSet<String>());

            for (String cookie : preferences) {
                // Sends only the name=value part of each stored Set-Cookie line, e.g. "sid=abc;
                // Path=/" sends "sid=abc", one Cookie header per stored cookie.
                builder.addHeader("Cookie", cookie.split(";", 2)[0]);
            }
            Request request = builder.build();
            return chain.proceed(request);
        }
    }

    public static class CookieSaveInterceptor implements Interceptor {
        public Context context;

        public CookieSaveInterceptor(Context context) {
            this.context = context;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Response originalResponse = chain.proceed(chain.request());
            if (!originalResponse.headers("Set-Cookie").isEmpty()) {
                // Copies the stored set first, since the set returned by getStringSet must not be
                // modified in place.
                HashSet<String> cookies = new HashSet<String>(PreferenceManager.getDefaultSharedPreferences(context)
                        .getStringSet("PREF_COOKIES", new HashSet<String>()));

                for (String header : originalResponse.headers("Set-Cookie")) {
                    // A new cookie replaces any stored one of the same name: for "sid=new; Path=/"
                    // the name is "sid", so every stored entry starting with "sid=" is removed
                    // before the new line is added.
                    String name = header.split("=", 2)[0].trim();
                    for (Iterator<String> it = cookies.iterator(); it.hasNext(); ) {
                        if (it.next().trim().startsWith(name + "=")) {
                            it.remove();
                        }
                    }
                    cookies.add(header);
                }

                // Preserve the cookies.
                SharedPreferences.Editor memes = PreferenceManager.getDefaultSharedPreferences(context).edit();
                memes.putStringSet("PREF_COOKIES", cookies).apply();
                memes.commit();
            }

            return originalResponse;
        }
    }

    /**
     * 拦截http信息
     */
    public static class LoggingInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {

            Request request = chain.request();

            Logger.d(String.format("okhttp3:" + "%s", maskToken(request.toString())));
            Response oldResponse = chain.proceed(chain.request());


            // Create a new response with new body
            //拿到请求返回的内容
            MediaType mediaType = oldResponse.body().contentType();
            // string() reads the whole body into memory and consumes it, so a new body is built
            // from that text below; returning the old response would hand callers an already-read
            // body.
            String content = oldResponse.body().string();
            // 日志中不输出返回内容，只记录长度
            Logger.t("okhttp3").d("请求信息 ===" + maskToken(request.toString()) + "\n\r" + "返回数据长度: " + content.length());
            Response newResponse = oldResponse.newBuilder()
                    .body(ResponseBody.create(mediaType, content))
                    .build();

            return newResponse;

        }

        private static String maskToken(String text) {
            // Replaces the value after "token=" up to the next &, whitespace, comma or }, so
            // "token=abc&ver=3" becomes "token=***&ver=3".
            return text.replaceAll("token=[^&\\s,}]*", "token=***");
        }
    }

    /**
     * Unit for the three 600 timeouts in createRetrofit.
     */
    public static TimeUnit timeUnit = TimeUnit.SECONDS;
}
