/*
 * Builds the shared request parameters that every user-record request starts from. Each field is
 * set through its setter, and `toParams` joins all six fields into a `key=value;` string. The
 * string values default to empty. The version and operator default to zero. `dpi` has no default,
 * so until `setDpi` is called it is appended as the text `null`.
 */
package com.brivotor.lib.userrecord;

/**
 * 基本的请求参数
 */
public class CommonParams {
    private String uid = "";
    private String num = "";
    private String gid = "";
    private int version = 0;
    private String dpi;
    private byte operator;
    
//    setter
    public void setDpi(String dpi) {
        this.dpi = dpi;
    }
    public void setOperator(byte operator) {
        this.operator = operator;
    }
    public void setVersion(int version) {
        this.version = version;
    }
    public void setUid(String uid) {
        this.uid = uid;
    }
    public void setNum(String num) {
        this.num = num;
    }
    public void setGid(String gid) {
        this.gid = gid;
    }
    
    /**
     * 形成request的一部分
     * @return 基本参数
     */
    public String toParams() {
        // Keys always come out in the same fixed order, each pair ended by `;`. For example, uid
        // `a`, version 3 and nothing else set gives `uid=a;num=;gid=;ver=3;op=0;dpi=null;`.
        StringBuffer buff = new StringBuffer();
        buff.append("uid").append('=').append(this.uid).append(';')
        .append("num").append('=').append(this.num).append(';')
        .append("gid").append('=').append(this.gid).append(';')
        .append("ver").append('=').append(this.version).append(';')
        .append("op").append('=').append(this.operator).append(';')
        .append("dpi").append('=').append(this.dpi).append(';');
        return buff.toString();
    }

}
