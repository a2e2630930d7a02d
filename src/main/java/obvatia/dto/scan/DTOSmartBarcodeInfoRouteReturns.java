/*
 * One item matching a smart barcode selection; its code is scanned as the barcode.
 */
package obvatia.dto.scan;

import obvatia.dto.DTOCode;

public class DTOSmartBarcodeInfoRouteReturns extends DTOCode {}
