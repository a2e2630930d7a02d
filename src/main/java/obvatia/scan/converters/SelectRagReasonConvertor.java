/*
 * Converts rag reasons in a JSF select to ID strings and back into new RagReason instances holding
 * only the parsed ID.
 */
package obvatia.scan.converters;

import obvatia.bl.scan.RagReason;

import jakarta.faces.component.UIComponent;
import jakarta.faces.context.FacesContext;
import jakarta.faces.convert.Converter;
import jakarta.faces.convert.FacesConverter;

@FacesConverter("SelectRagReasonConvertor")
public class SelectRagReasonConvertor implements Converter {

    public Object getAsObject(FacesContext fc, UIComponent uic, String string) {
        if ("".equals(string)) {
            return null;
        } else {
            return new RagReason(Long.parseLong(string));
        }
    }

    public String getAsString(FacesContext fc, UIComponent uic, Object o) {
        if (o == null) {
            return null;
        } else if (o instanceof RagReason) {
            RagReason obj = (RagReason) o;
            // A reason without a code renders as an empty string, which getAsObject turns back
            // into null; values that are not RagReason instances render through String.valueOf.
            return obj.getCode() != null ? String.valueOf(obj.getID()) : "";
        } else {
            return String.valueOf(o);
        }
    }
}
