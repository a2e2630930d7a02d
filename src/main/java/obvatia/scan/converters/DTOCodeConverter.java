/*
 * Converts workstation codes in a JSF select to and from ID strings, matching IDs against the
 * login controller's workstation list.
 */
package obvatia.scan.converters;

import obvatia.dto.DTOCode;
import obvatia.scan.controller.LoginController;

import jakarta.el.ValueExpression;
import jakarta.faces.component.UIComponent;
import jakarta.faces.context.FacesContext;
import jakarta.faces.convert.Converter;
import jakarta.faces.convert.FacesConverter;

import java.util.Optional;

@FacesConverter("DTOCodeConverter")
public class DTOCodeConverter implements Converter {

	public Object getAsObject(FacesContext fc, UIComponent uic, String string) {

		if ("".equals(string)) {
			return null;
		} else if ("Add a new workstation".equals(string) || "anew".equals(string)) {
			return new DTOCode(-100L, "");
		} else {
			// Access the Ex-Managed Bean
			ValueExpression vex = fc.getApplication().getExpressionFactory().createValueExpression(fc.getELContext(),
					"#{loginController}", LoginController.class);
			LoginController loginController = vex.getValue(fc.getELContext());

			// Transform the input string to an object
			try {
				// A non-numeric string and an ID absent from the list both give null; "7", for
				// example, returns the workstation whose ID is 7 if the list holds one.
				Optional<DTOCode> firstDTOCode = loginController.getWorkstationList().stream()
						.filter(p -> p.getID() == Long.parseLong(string)).findFirst();

				if (!firstDTOCode.isPresent()) {
					return null;
				}
				return firstDTOCode.get();
			} catch (Exception ex) {
				return null;
			}
		}
	}

	public String getAsString(FacesContext fc, UIComponent uic, Object o) {

		if (o == null) {
			return null;
		}
		if (o instanceof DTOCode) {
			DTOCode obj = (DTOCode) o;
			return String.valueOf(obj.getID());
		} else {
			return null;
		}

	}

}
