/*
 * Bean that pairs a contact's name with a mobile number; both are plain strings, null until set,
 * and stored without any format check.
 */
package net.syvato.shanglv.main.info;

public class ContactPerson {
    private String ContactName;
    private String ContactMobile;

    public String getContactName() {
        return ContactName;
    }

    public void setContactName(String contactName) {
        ContactName = contactName;
    }

    public String getContactMobile() {
        return ContactMobile;
    }

    public void setContactMobile(String contactMobile) {
        ContactMobile = contactMobile;
    }
}
