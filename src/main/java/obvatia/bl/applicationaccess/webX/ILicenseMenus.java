/*
 * Serializable marker interface with no methods of its own.
 */
package obvatia.bl.applicationaccess.webX;

import java.io.Serializable;

public interface ILicenseMenus extends Serializable {}
