/*
 * Persistent product group with no fields of its own.
 */
package obvatia.bl.product;

import obvatia.bl.PersistentObject;

public class ProductGroup extends PersistentObject {}
