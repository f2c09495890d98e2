package com.ixvera.haidao.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * @Description: res/assets目录文件资源读取
 */
public class ReadAssetsFileUtil {
    /**
     * 获取res/assets目录下的扩展名为.txt的文件，并转换成String
     *
     * @param context  上下文
     * @param fileName 不带后缀名的文件名
     * @return 文件内容，读取失败时返回空字符串
     */
    public static String readAssetsTxt(Context context, String fileName) {
        try {
            //Return an AssetManager instance for your application's package
            InputStream is = context.getAssets().open(fileName + ".txt");
            // available() is taken as the whole file size, and a single read() is assumed to fill
            // the buffer.
            int size = is.available();
            // Read the entire asset into a local byte buffer.
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            // Convert the buffer into a string.
            return new String(buffer, "utf-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            // Any failure returns "", so callers cannot tell a missing file from an empty one.
            return "";
        }
    }

    /**
     * get json data from assets ,like json
     *
     * @param context  上下文
     * @param fileName 文件名
     * @return 文件内容（各行拼接）
     */
    public static String getJson(Context context, String fileName) {

        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        // Decodes with the platform default charset and drops the line breaks between lines.
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                assetManager.open(fileName)))) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            // A failure is logged, and any partial content read so far is still returned.
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }
}
