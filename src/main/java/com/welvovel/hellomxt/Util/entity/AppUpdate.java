/*
 * Carries the settings of one update offer from UpdateDialogUtil to UpdateManager. The fields can
 * only be set through the nested Builder and read through the getters. Fields never set keep
 * Java's defaults: null, 0 or false.
 */
package com.welvovel.hellomxt.Util.entity;

/**
 * 更新信息：下载地址、对话框文字、保存路径、是否静默、是否强制更新。由Builder填好。
 */
public class AppUpdate {

    private String newVersionUrl;
    private String updateTitle;
    private String updateInfo;
    /**
     * updateText and updateTextCancel are string resource ids, which UpdateManager passes to
     * TextView.setText(int).
     */
    private int updateText;
    private int updateTextCancel;
    private String savePath;
    /**
     * isSilentMode has effect only when forceUpdate is not 1: UpdateManager checks both before
     * dismissing the dialog at the start of a download.
     */
    private boolean isSilentMode;
    /**
     * forceUpdate is only ever compared with 1; every other value, including the default 0, means
     * the update can be cancelled.
     */
    private int forceUpdate;

    public String getNewVersionUrl() {
        return newVersionUrl;
    }

    public String getUpdateTitle() {
        return updateTitle;
    }

    public String getUpdateInfo() {
        return updateInfo;
    }

    /**
     * @return string resource of the update button
     */
    public int getUpdateText() {
        return updateText;
    }

    /**
     * @return string resource of the cancel button
     */
    public int getUpdateTextCancel() {
        return updateTextCancel;
    }

    /**
     * @return the folder for the download, relative to the external storage root
     */
    public String getSavePath() {
        return savePath;
    }

    /**
     * @return true when the download runs in the background after the dialog closes
     */
    public boolean isSilentMode() {
        return isSilentMode;
    }

    /**
     * @return 1 for a forced update, which the user cannot dismiss
     */
    public int getForceUpdate() {
        return forceUpdate;
    }

    public static class Builder {
        /**
         * The Builder fills a single AppUpdate from the start. build() returns that same object
         * without copying, so setters called after build() change the object already handed out,
         * and each Builder yields one instance.
         */
        private final AppUpdate update = new AppUpdate();

        //设置更新请求地址
        public Builder newVersionUrl(String newVersionUrl) {
            update.newVersionUrl = newVersionUrl;
            return this;
        }

        //设置标题文本
        public Builder updateTitle(String updateTitle) {
            update.updateTitle = updateTitle;
            return this;
        }

        //设置描述文本
        public Builder updateInfo(String updateInfo) {
            update.updateInfo = updateInfo;
            return this;
        }

        //设置更新按钮文本
        public Builder updateText(int updateText) {
            update.updateText = updateText;
            return this;
        }

        //设置取消按钮文本
        public Builder updateTextCancel(int updateTextCancel) {
            update.updateTextCancel = updateTextCancel;
            return this;
        }

        //设置模块保存路径
        public Builder savePath(String savePath) {
            update.savePath = savePath;
            return this;
        }

        //设置更新模式
        public Builder isSilentMode(boolean isSilentMode) {
            update.isSilentMode = isSilentMode;
            return this;
        }

        //1:强制更新（用户无法取消升级）
        public Builder forceUpdate(int forceUpdate) {
            update.forceUpdate = forceUpdate;
            return this;
        }

        public AppUpdate build() {
            return update;
        }
    }
}
