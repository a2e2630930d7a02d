/*
 * Enumerates module identifiers; ROUTESORTING is the only one declared.
 */
package obvatia.bl;

public enum ABSModules {
	ROUTESORTING
}
