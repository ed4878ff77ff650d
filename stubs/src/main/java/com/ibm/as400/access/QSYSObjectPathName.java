/*
 * Stand-in for the host access library's path name of an object in the IBM i library file
 * system: /QSYS.LIB/LIB.LIB/OBJECT.TYPE.
 */
package com.ibm.as400.access;

public class QSYSObjectPathName
{
    private String _path;

    public QSYSObjectPathName(String path)
    {
        String upper = path.toUpperCase();
        int dot = upper.lastIndexOf('.');
        int slash = upper.lastIndexOf('/');
        if (!upper.startsWith("/QSYS.LIB/") || dot < slash)
            throw new IllegalArgumentException("Not a QSYS object path: " + path);
        _path = path;
    }

    public QSYSObjectPathName(String library, String object, String type)
    {
        _path = new StringBuffer("/QSYS.LIB/").append(library).append(".LIB/").append(object).append(".").append(type).toString();
    }

    public String getPath()
    {
        return _path;
    }
}
