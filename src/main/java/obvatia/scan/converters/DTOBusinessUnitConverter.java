/*
 * Converts business units in a JSF select to and from their numeric ID strings, resolving an ID
 * back to the matching entry in the login controller's business-unit list.
 */
package obvatia.scan.converters;

import obvatia.dto.plant.DTOBusinessUnit;
import obvatia.scan.controller.LoginController;

import jakarta.el.ValueExpression;
import jakarta.faces.component.UIComponent;
import jakarta.faces.context.FacesContext;
import jakarta.faces.convert.Converter;
import jakarta.faces.convert.FacesConverter;

import java.util.Optional;

@FacesConverter("DTOBusinessUnitConverter")
public class DTOBusinessUnitConverter implements Converter {

	public Object getAsObject(FacesContext fc, UIComponent uic, String string) {

		if ("".equals(string)) {
			return null;
		}
		else {
			// Access the Ex-Managed Bean
			ValueExpression vex = fc.getApplication().getExpressionFactory().createValueExpression(fc.getELContext(),
					"#{loginController}", LoginController.class);
			// The login controller is looked up by EL name on each call, so matching uses its
			// current list.
			LoginController loginController = vex.getValue(fc.getELContext());

			// Transform the input string to an object
			try {
				// The string is parsed for each element inside the filter; a non-numeric value
				// throws and the catch turns that into null, as does an ID that is not in the
				// list.
				Optional<DTOBusinessUnit> firstDTOBusinessUnit = loginController.getBusinessUnitList().stream()
						.filter(p -> p.getID() == Long.parseLong(string)).findFirst();

				if (!firstDTOBusinessUnit.isPresent()) {
					return null;
				}
				return firstDTOBusinessUnit.get();
			} catch (Exception ex) {
				return null;
			}
		}
	}

	public String getAsString(FacesContext fc, UIComponent uic, Object o) {

		if (o == null) {
			return null;
		}
		if (o instanceof DTOBusinessUnit) {
			DTOBusinessUnit obj = (DTOBusinessUnit) o;
			return String.valueOf(obj.getID());
		} else {
			return null;
		}

	}

}
