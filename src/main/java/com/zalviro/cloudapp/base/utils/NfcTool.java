/*
 * Prepares NFC foreground-dispatch arguments and reads text from MIFARE Classic tags. The
 * constructor fills the static adapter, pending intent and filters, so every instance shares them
 * and overwrites them. readTagText authenticates sector 1 with the default key A, hex-dumps each
 * data block and turns the hex back into UTF-8 text. If that text contains "x.tagsite.example" it
 * returns the part after the last slash; otherwise it passes the text to
 * CodeDecodeUtil.decodeText.
 */
package com.zalviro.cloudapp.base.utils;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.MifareClassic;
import android.text.TextUtils;

import app.util2.CodeDecodeUtil;

import java.io.IOException;

public class NfcTool {

    /**
     * Null when the device has no NFC hardware; assigned by the constructor.
     */
    public static NfcAdapter nfcAdapter =  null;

    /**
     * Together with the next two fields, these match the pending intent, filters and tech lists
     * that NfcAdapter.enableForegroundDispatch takes; techLists stays null.
     */
    public static PendingIntent pendingIntent;
    public static IntentFilter[] intentFilters;
    public static String[][] techLists;

    public NfcTool(Activity activity) {
        nfcAdapter= getNfcAdapter(activity);
        initForegroundDispatch(activity);
    }
    public static NfcAdapter getNfcAdapter (Activity activity ){
        NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(activity);
        // A disabled adapter is still returned, so callers must check isEnabled themselves.
        if(nfcAdapter==null){
            return null ;
        }else if(!nfcAdapter.isEnabled()){
            // NFC未启用时不做处理
        }
        return nfcAdapter;
    }
    public static  void initForegroundDispatch( Activity activity){
        // SINGLE_TOP delivers the tag intent to the running activity through onNewIntent, and
        // FLAG_MUTABLE lets the system add the tag extras.
        pendingIntent = PendingIntent.getActivity(
                activity, 0, new Intent(activity, activity.getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), PendingIntent.FLAG_MUTABLE);
        IntentFilter ndef = new IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED);
        IntentFilter tag = new IntentFilter(NfcAdapter.ACTION_TAG_DISCOVERED);
        try {
            ndef.addDataType("*/*");
        }
        catch (IntentFilter.MalformedMimeTypeException e) {
            e.printStackTrace();
        }
        intentFilters = new IntentFilter[] { ndef, tag };
        techLists = null;

    }

    public static String bytesToHexString(byte[] src) {
        String codes[] = new String[16];
        codes[0] = "0";
        codes[1] = "1";
        codes[2] = "2";
        codes[3] = "3";
        codes[4] = "4";
        codes[5] = "5";
        codes[6] = "6";
        codes[7] = "7";
        codes[8] = "8";
        codes[9] = "9";
        codes[10] = "A";
        codes[11] = "B";
        codes[12] = "C";
        codes[13] = "D";
        codes[14] = "E";
        codes[15] = "F";
        String return_string = "";
        // Produces uppercase hex, two characters per byte with no separator: byte -1 gives v = 255
        // and "FF", and an empty array gives "".
        for (int i = 0; i < src.length;i++) {
            int v = src[i] & 0xFF;
            String hv = codes[v >> 4 & 0xF] + codes[v & 0xF];
            return_string += hv;
        }
        return return_string;
    }
    public static String bytesToHexDump(byte[] bytes) {
        StringBuilder stringBuilder = new StringBuilder("");
        // Lowercase variant that returns null for null or empty input; the nibble masks undo sign
        // extension, so byte 0x4A gives "4a".
        if (bytes == null || bytes.length <= 0) {
            return null;
        }
        char[] buffer = new char[2];
        for (int i = 0; i < bytes.length; i++) {
            buffer [0]= Character.forDigit((bytes[i] >>> 4) & 0xf, 16);
            buffer [1]= Character.forDigit(bytes[i] & 0xf,16);
            // Each pair is also printed to standard output.
            System.out.println(buffer);
            stringBuilder.append(buffer);
        }
        return stringBuilder.toString();
    }
    /*
   * 将16进制的字符串转换成文本内容
   *
   * @param hexText 将16进制的字符串转换成文本内容
   * @return
   */
    public static String hexStringToText(String hexText) {

        if (TextUtils.isEmpty(hexText))
            return null;

        String hex = hexText.replace(" ", "");
        // A trailing odd digit is ignored, since only length / 2 pairs are read; "41 42" gives
        // "AB".
        int subBit = hex.length() / 2;
        byte[] bs = new byte[subBit];
        for (int i = 0; i < subBit; i++) {
            try {
                String subStr = hex.substring(i * 2, (i + 1) * 2);
                int byteInt = Integer.parseInt(subStr, 16) & 0xFF;
                bs[i] = (byte) byteInt;
            }
            catch (Exception e) {
                // A pair that fails to parse leaves its byte as 0.
                e.printStackTrace();
            }
        }

        try {
            hex = new String(bs, "UTF-8");
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        // If UTF-8 decoding throws, the space-stripped hex string is returned instead.
        return hex;
    }
    /**
     * 读取标签文本内容
     *
     * @param intent
     */
    public static String readTagText(Intent intent) {
        Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        String uTagUIDString = bytesToHexString(tag.getId());
        StringBuilder mTagText = new StringBuilder();
        // get returns null for tags that are not MIFARE Classic; connect then throws and the
        // method returns "".
        MifareClassic mfc = MifareClassic.get(tag);
        byte[] data;
        try {
            mfc.connect();
            boolean auth = false;
            int type = mfc.getType();
            int sectorCount = mfc.getSectorCount();

            int secCount = 1;
            auth = mfc.authenticateSectorWithKeyA(secCount,
                    MifareClassic.KEY_DEFAULT);
            // If authentication fails, nothing is read and the empty text goes on to decodeText.
            if (auth) {
                int bCount = mfc.getBlockCountInSector(secCount);
                int bIndex = mfc.sectorToBlock(secCount);
                // The loop stops one block short, so the sector trailer holding the keys and
                // access bits is not read; a four-block sector yields three 16-byte blocks.
                for (int i = 0; i < bCount - 1; i++) {
                    data = mfc.readBlock(bIndex);
                    mTagText.append(hexStringToText(bytesToHexDump(data)));
                    bIndex++;
                }
            }

            if (mTagText.toString().contains("x.tagsite.example")) {
                int index = mTagText.lastIndexOf("/");
                // Only the text after the last "/" is returned, trimmed.
                return mTagText.substring(index + 1).trim();
            } else {
                String result = CodeDecodeUtil.decodeText(mTagText.toString());
                return result;
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // 非MIFARE Classic标签时mfc为null
                if (mfc != null) {
                    mfc.close();
                }
            }
            catch (IOException e) {
                e.printStackTrace();
            }
        }
        return "";
    }
}
