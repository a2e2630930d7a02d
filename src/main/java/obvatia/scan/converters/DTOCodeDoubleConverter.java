/*
 * Maps DTOCodeDouble values to their ID string and back, without any lookup.
 */
package obvatia.scan.converters;

import obvatia.dto.DTOCodeDouble;

import jakarta.faces.component.UIComponent;
import jakarta.faces.context.FacesContext;
import jakarta.faces.convert.Converter;
import jakarta.faces.convert.FacesConverter;

@FacesConverter("DTOCodeDoubleConverter")
public class DTOCodeDoubleConverter implements Converter {

	public Object getAsObject(FacesContext fc, UIComponent uic, String string) {

		if ("".equals(string)) {
			return null;
		} 
		// Transform the input string to an object
		DTOCodeDouble dto = new DTOCodeDouble();
		// The result carries only the parsed ID, and a non-numeric or null string throws
		// NumberFormatException, which is not caught here.
		dto.setID(Long.parseLong(string));
		return dto;
	}

	public String getAsString(FacesContext fc, UIComponent uic, Object o) {

		if (o == null) {
			return null;
		}
		if (o instanceof DTOCodeDouble) {
			DTOCodeDouble obj = (DTOCodeDouble) o;
			return String.valueOf(obj.getID());
		} else {
			// Any other object type renders as null.
			return null;
		}

	}

}
