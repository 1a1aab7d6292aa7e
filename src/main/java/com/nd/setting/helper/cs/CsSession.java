/*
 * Reply to the log_sessions request. Jackson fills the four fields through the setters, whose
 * names match the snake_case JSON keys. Unknown keys are ignored rather than failing the parse.
 */
package com.nd.setting.helper.cs;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * 上传日志的会话：内容服务的 session、上传路径与文件名，及这次上传的 msg_id。
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CsSession {

    private String session;
    private String path;
    private String file_name;
    private String msg_id;

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public String getMsg_id() {
        return msg_id;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }
}
