/*
 * Serializable controller base requiring subclasses to get and set a form of type F.
 */
package obvatia.x.controller;

import java.io.Serializable;

public abstract class AbstractController<T, F> implements Serializable {

	public abstract F getForm();

	public abstract void setForm(F form);
}
