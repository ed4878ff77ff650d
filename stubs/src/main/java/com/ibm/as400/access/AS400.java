/*
 * Stand-in for the IBM i host connection class of the host access library. There is no host here:
 * a connection names a system and a user, and the stand-in host gives each new connection a job
 * number of its own.
 */
package com.ibm.as400.access;

public class AS400
{
    private static int _lastJobNumber = 0;

    private String _systemName;
    private String _userId;
    private String _jobNumber;

    public AS400(String systemName, String userId)
    {
        _systemName = systemName;
        _userId = userId;
        synchronized (AS400.class)
        {
            _jobNumber = String.valueOf(100000 + ++_lastJobNumber);
        }
    }

    public String getSystemName()
    {
        return _systemName;
    }

    public String getUserId()
    {
        return _userId;
    }

    public String getJobNumber()
    {
        return _jobNumber;
    }
}
