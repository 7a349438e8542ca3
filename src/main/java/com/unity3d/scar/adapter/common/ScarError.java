/*
 * Base error that holds a category, a description and free-form arguments; each subclass supplies
 * its own domain.
 */
package com.unity3d.scar.adapter.common;

public abstract class ScarError implements IScarError {

    private Enum _errorCategory;
    protected String _description;

    protected Object [] _errorArguments;

    public ScarError(Enum errorCategory, String description, Object... objects) {
        _errorCategory = errorCategory;
        _description = description;
        _errorArguments = objects;
    }

    public String getDescription() {
        return _description;
    }
    /**
     * Returns the stored array itself, so any changes made through it are visible in this error.
     */
    public Object[] getErrorArguments() { return _errorArguments; }

    public Enum<?> getErrorCategory() {
        return _errorCategory;
    }
    /**
     * Every subclass that does not override this reports the code -1.
     */
    public int getCode() {
        return -1;
    }


    public abstract String getDomain();
}
