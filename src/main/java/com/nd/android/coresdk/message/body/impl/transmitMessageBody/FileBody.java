/*
 * File message body, and the base for picture, audio and video bodies. It is filled in one of two
 * ways. From a local file, it computes the name, size and MD5 hex digest and keeps the path for
 * upload. From a file already on the content service, it copies that file's metadata and dentry
 * id. Either init throws IMCoreException when its input is missing.
 */
package com.nd.android.coresdk.message.body.impl.transmitMessageBody;

import com.nd.android.coresdk.common.transmit.enumConst.TransmitFileType;
import com.nd.android.coresdk.exception.IMCoreException;
import com.nd.android.coresdk.message.file.interfaces.fileinfo.IMessageFileInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 文件消息；图片、语音、视频消息的基类
 */
public class FileBody extends TransmitBody {
    public static final String CONTENT_TYPE = "file";

    @Override
    public String getContentType() {
        return CONTENT_TYPE;
    }

    @Override
    public TransmitFileType getFileType() {
        return TransmitFileType.FILE;
    }

    /**
     * 由本地文件生成：文件名、大小与 md5
     */
    public void initFromPath(String path) throws IMCoreException {
        File file = path == null ? null : new File(path);
        // A null path, a missing file or a directory all fail here, before any content is written.
        if (file == null || !file.isFile()) {
            throw new IMCoreException("file not exist:" + path);
        }
        // The path goes only into the transient field and not into the content, and with no dentry
        // id yet, needUpload returns true.
        mPath = path;
        put("name", file.getName());
        put("size", file.length());
        put("md5", md5(file));
    }

    /**
     * 由内容服务上已有的文件生成
     */
    public void initFromInfo(IMessageFileInfo info) throws IMCoreException {
        // Info without a dentry id is rejected; because no path is set here, needUpload stays
        // false.
        if (info == null || info.getDentryId() == null || info.getDentryId().isEmpty()) {
            throw new IMCoreException("file info without dentry");
        }
        put("name", info.getName());
        put("size", info.getSize());
        put("md5", info.getMd5() == null ? "" : info.getMd5());
        put("dentry_id", info.getDentryId());
    }

    private static String md5(File file) throws IMCoreException {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            InputStream in = new FileInputStream(file);
            try {
                byte[] buffer = new byte[8192];
                int n;
                // read returns -1 at end of file, which ends the loop.
                while ((n = in.read(buffer)) > 0) {
                    digest.update(buffer, 0, n);
                }
            } finally {
                in.close();
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                // Masking makes each byte unsigned, so a byte of -1 prints as ff; the 16-byte
                // digest becomes 32 lowercase hex characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (IOException e) {
            throw new IMCoreException(e.getMessage());
        } catch (NoSuchAlgorithmException e) {
            throw new IMCoreException(e.getMessage());
        }
    }
}
