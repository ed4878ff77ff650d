/*
 * Stand-in for the connector's view on a structure of a program call record. It reads and writes
 * through its parent record under the same dotted paths. No structure here is an array, so its
 * indices are empty.
 */
package com.ibm.connector2.iseries.pgmcall;

public class ProgramCallStruct
{
    private static final int[] NO_INDICES = new int[0];

    private ProgramCallRecord _parent;

    public ProgramCallStruct(ProgramCallRecord parent)
    {
        _parent = parent;
    }

    public int[] getFullIndices()
    {
        return NO_INDICES;
    }

    public Object getValue(String path, int[] indices)
    {
        return _parent.getValue(path);
    }

    public void setValue(String path, int[] indices, Object value)
    {
        _parent.setValue(path, value);
    }
}
