package com.dalvitra.iyiqi.utils.permissions.request;

/**
 * 权限申请的参数：要申请的权限，以及说明和被拒绝时对话框的文字
 */
public class PermissionBuilder {
    private String[] permissions = new String[0];
    private String rationaleMessage = "此功能需要您授予相应权限";
    private String rationaleButton = "我知道了";
    private String deniedMessage = "您拒绝了权限申请，此功能将不能正常使用，您可以去设置页面重新授权";
    private String deniedCloseButton = "关闭";
    private String deniedSettingsButton = "设置权限";

    public PermissionBuilder setPermissions(String[] permissions) {
        this.permissions = permissions;
        return this;
    }

    public PermissionBuilder build() {
        return this;
    }

    public String[] getPermissions() {
        return permissions;
    }

    public String getRationaleMessage() {
        return rationaleMessage;
    }

    public String getRationaleButton() {
        return rationaleButton;
    }

    public String getDeniedMessage() {
        return deniedMessage;
    }

    public String getDeniedCloseButton() {
        return deniedCloseButton;
    }

    public String getDeniedSettingsButton() {
        return deniedSettingsButton;
    }
}
