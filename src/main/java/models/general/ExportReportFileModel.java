/*
 * Describes one export: a file format, a file name and an AppEnums.PrintAction. The format and
 * name are fixed at construction because they have no setters. Only the action can be changed
 * later, through setFileAction.
 */
package models.general;

import androidx.annotation.Keep;

import common.AppEnums;

@Keep
public class ExportReportFileModel {

    private AppEnums.FileFormat fileFormat;
    private String fileName;
    private AppEnums.PrintAction fileAction;

    /**
     * All three values must be supplied together; null is accepted for each.
     */
    public ExportReportFileModel(AppEnums.FileFormat fileFormat, String fileName, AppEnums.PrintAction fileAction) {
        this.fileFormat = fileFormat;
        this.fileName = fileName;
        this.fileAction = fileAction;
    }

    public AppEnums.PrintAction getFileAction() { return fileAction; }
    public AppEnums.FileFormat getFileFormat() { return fileFormat; }
    public String getFileName() { return fileName; }

    /**
     * The only mutator, so the same format and name can be reused with a different action.
     */
    public void setFileAction(AppEnums.PrintAction fileAction) { this.fileAction = fileAction; }

}
