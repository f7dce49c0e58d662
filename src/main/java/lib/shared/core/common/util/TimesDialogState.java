/*
 * Holds one process-wide flag, created on the first getInstance(). The flag is never persisted, so
 * a new process starts with false.
 */
package lib.shared.core.common.util;

/**
 * In-memory flag asking MainActivity to open the times dialog on its next resume.
 */
public class TimesDialogState {

    public static TimesDialogState instance;

    /**
     * Defaults to false, and nothing here clears it after use.
     */
    public boolean showTimesDialog;

    public static TimesDialogState getInstance() {
        if (instance == null) {
            instance = new TimesDialogState();
        }
        return instance;
    }

    public boolean isShowTimesDialog() {
        return showTimesDialog;
    }

    public void setShowTimesDialog(boolean showTimesDialog) {
        this.showTimesDialog = showTimesDialog;
    }
}
