/*
 * A notebook type as a serializable value of pk, name and description. Equality compares all three
 * fields, while the hash uses only pk; this stays consistent because equal types always share a
 * pk.
 */
package com.renrira.ssms.notebook_checking.model;

import java.io.Serializable;
import java.util.Objects;

import lombok.Getter;

/**
 * A kind of notebook that schedules check, e.g. "Class Work".
 */
@Getter
public class NotebookType implements Serializable {

    private long pk;
    private String name;
    private String description;

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof NotebookType)) return false;
        NotebookType that = (NotebookType) o;
        return pk == that.pk && Objects.equals(name, that.name) && Objects.equals(description, that.description);
    }

    @Override
    public int hashCode() {
        return Long.hashCode(pk);
    }
}
