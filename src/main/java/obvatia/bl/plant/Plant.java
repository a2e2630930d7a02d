/*
 * A persistent object type for plants, adding no state of its own.
 */
package obvatia.bl.plant;

import obvatia.bl.PersistentObject;

public class Plant extends PersistentObject {}
