package app.pay;

/** pay.PayResult under the name the domestic flight screens import. */
public class PayResult extends pay.PayResult {

	public PayResult(String rawResult) {
		super(rawResult);
	}
}
