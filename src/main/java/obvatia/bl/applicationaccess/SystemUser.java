/*
 * Persistent user record carrying the language that LoginController.enter stores in the session as
 * the current language.
 */
package obvatia.bl.applicationaccess;

import obvatia.bl.PersistentObject;
import obvatia.bl.customer.Language;

public class SystemUser extends PersistentObject {

	private Language language;

	public Language getLanguage() {
		return language;
	}

	public void setLanguage(Language language) {
		this.language = language;
	}
}
