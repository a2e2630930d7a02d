package obvatia.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class ABSStringUtils {

	public static String getDouble(double d, char decimalSeparator, int decimals) {
		return BigDecimal.valueOf(d).setScale(decimals, RoundingMode.HALF_UP).toPlainString().replace('.', decimalSeparator);
	}
}
