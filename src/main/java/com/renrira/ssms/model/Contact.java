package com.renrira.ssms.model;

import lombok.Getter;

/**
 * A phone number to call, with the label it is shown under and whose number it is.
 */
@Getter
public class Contact {
    public enum ContactType {PERSONAL, FATHER, MOTHER}

    private final String label;
    private final String contactNumber;
    private final ContactType contactType;

    public Contact(String label, String contactNumber, ContactType contactType) {
        this.label = label;
        this.contactNumber = contactNumber;
        this.contactType = contactType;
    }
}
