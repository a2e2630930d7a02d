/*
 * Converts route-return smart-barcode rows to their ID string and back for JSF components; the
 * object built from a string is a new instance holding only that ID.
 */
package obvatia.scan.converters;

import obvatia.dto.scan.DTOSmartBarcodeInfoRouteReturns;

import jakarta.faces.component.UIComponent;
import jakarta.faces.context.FacesContext;
import jakarta.faces.convert.Converter;
import jakarta.faces.convert.FacesConverter;

@FacesConverter("DTOSmartBarcodeInfoRouteReturnsConverter")
public class DTOSmartBarcodeInfoRouteReturnsConverter implements Converter {
	
	public Object getAsObject(FacesContext fc, UIComponent uic, String string) {

		if ("".equals(string)) {
			return null;
		} 
		// Transform the input string to an object
		DTOSmartBarcodeInfoRouteReturns dto = new DTOSmartBarcodeInfoRouteReturns();
		// Unlike the lookup converters, this one does not catch a non-numeric string, which throws
		// NumberFormatException.
		dto.setID(Long.parseLong(string));
		return dto;
	}

	public String getAsString(FacesContext fc, UIComponent uic, Object o) {

		if (o == null) {
			return null;
		}
		if (o instanceof DTOSmartBarcodeInfoRouteReturns) {
			DTOSmartBarcodeInfoRouteReturns obj = (DTOSmartBarcodeInfoRouteReturns) o;
			return String.valueOf(obj.getID());
		} else {
			return null;
		}

	}

}
