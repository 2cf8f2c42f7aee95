/*
 * Mutable box for an optional Boolean flag and Integer number. Both fields start as null, which
 * signals that they have not been set.
 */
package app.fragment;

public final class ResultHolder {

    public Boolean flag;

    public Integer number;
}
