/*
 * Base form for table screens. It keeps the list of rows alongside the inherited current object,
 * together with an export file name and title. Subclasses provide the initialisation and the table
 * title.
 */
package obvatia.x.model;

import java.util.List;

public abstract class GenericTableForm<T> extends GenericForm<T> {

	private List<T> objectsList;
	private String exportFileName;
	private String exportFileTitle;

	public abstract void initForm();

	public abstract String getTableFormTitle();

	public List<T> getObjectsList() {
		return objectsList;
	}

	public void setObjectsList(List<T> objectsList) {
		this.objectsList = objectsList;
	}

	public String getExportFileName() {
		return exportFileName;
	}

	public void setExportFileName(String exportFileName) {
		this.exportFileName = exportFileName;
	}

	public void setExportFileTitle(String exportFileTitle) {
		this.exportFileTitle = exportFileTitle;
	}
}
