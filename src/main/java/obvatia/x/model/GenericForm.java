/*
 * Base form holding the object currently shown or edited, plus a changed flag. Subclasses supply a
 * dialog through getLicenseDialogCode.
 */
package obvatia.x.model;

import obvatia.bl.applicationaccess.webX.IWebDialog;

import java.io.Serializable;

public abstract class GenericForm<T> implements Serializable {

	protected T currentObject;
	protected boolean valuesChanged;

	public abstract IWebDialog getLicenseDialogCode();

	public T getCurrentObject() {
		return currentObject;
	}

	public void setCurrentObject(T currentObject) {
		this.currentObject = currentObject;
	}
}
