package com.nd.contentService;

import java.io.File;

/**
 * 一次上传到内容服务的参数。
 */
public class ContentServiceUploadEntity {

    /** 上传类型，0 为普通文件 */
    public int uploadType;
    /** 要上传的文件 */
    public File file;
    /** 内容服务的会话 */
    public String session;
    /** 远端目录 */
    public String path;
    /** 远端文件名 */
    public String fileName;
}
