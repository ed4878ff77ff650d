/*
 * Stand-in for the tools' debug support: the host job number of a connection.
 */
package com.ibm.webtools.as400;

import com.ibm.as400.access.AS400;

public class GenericDebugSupport
{
    public static String getJobNumber(AS400 as400)
    {
        return as400.getJobNumber();
    }
}
