/*
 * Declares a language as a persistent object with no added state.
 */
package obvatia.bl.customer;

import obvatia.bl.PersistentObject;

public class Language extends PersistentObject {}
