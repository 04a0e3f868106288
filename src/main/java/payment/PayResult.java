package payment;

/** pay.PayResult under the name the visa screens import. */
public class PayResult extends pay.PayResult {

	public PayResult(String rawResult) {
		super(rawResult);
	}
}
