package bradadex.humains.humaninsu;

/**
 * What a redeem writes to Firebase: the phone number or UPI id, the offer text and the detail.
 */
public class RedeemRecord {
    /**
     * Firebase writes these public fields under their own names, so renaming a field renames the
     * stored key.
     */
    public String name;
    public String description;
    public String detail;

    public RedeemRecord(String name, String description, String detail) {
        this.name = name;
        this.description = description;
        this.detail = detail;
    }
}
