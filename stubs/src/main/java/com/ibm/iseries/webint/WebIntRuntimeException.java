/*
 * Stand-in for the web interaction runtime's checked exception of a failed program call.
 */
package com.ibm.iseries.webint;

public class WebIntRuntimeException extends Exception
{
    public WebIntRuntimeException()
    {
        super();
    }

    public WebIntRuntimeException(String message)
    {
        super(message);
    }
}
