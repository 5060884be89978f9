/*
 * Runs an external command and returns its stdout and stderr merged into one UTF-8 string, with
 * load draining the stream into a byte array.
 */
package com.sdk.utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class CMDExecute {

    /**
     * Synchronized on the instance, so one object runs one command at a time. Any failure,
     * including a command that cannot start, is printed and yields the empty string. A null
     * workdirectory leaves ProcessBuilder's default directory.
     */
    public synchronized String run(String[] cmd, String workdirectory)
            throws IOException {
        String result = "";
        try {
            ProcessBuilder builder = new ProcessBuilder(cmd);
            // 设置一个路径
            if (workdirectory != null) {
                builder.directory(new File(workdirectory));
            }
            // 将标准输入流和错误输入流合并，通过标准输入流程读取信息
            builder.redirectErrorStream(true);
            Process process = builder.start();
            try {
                // 取得命令结果的输出流
                InputStream is = process.getInputStream();
                // 读取全部输出
                result = new String(load(is), "UTF-8");
                is.close();
            } finally {
                // The streams are closed even when reading threw, and destroy runs in the inner
                // finally whatever the closes do.
                try {
                    process.getOutputStream().close();
                    process.getInputStream().close();
                } finally {
                    process.destroy();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Reads 1024-byte chunks until read returns -1, then closes the input stream, so the caller
     * cannot read from it again.
     */
    public static byte[] load(InputStream in) throws IOException {
        byte[] result;
        {
            ByteArrayOutputStream out = new ByteArrayOutputStream();

            byte[] buff = new byte[1024];
            int len;
            while ((len = in.read(buff)) != -1) {
                out.write(buff, 0, len);
            }

            in.close();
            out.close();
            result = out.toByteArray();
        }
        return result;
    }

}
