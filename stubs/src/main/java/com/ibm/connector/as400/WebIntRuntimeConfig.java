/*
 * Stand-in for the web interaction runtime's settings. They are read, on every new instance, from
 * a properties file on the web application's class path; a JVM system property of the same name
 * wins over the file, so that a run can point the program at another host system or at none.
 */
package com.ibm.connector.as400;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class WebIntRuntimeConfig
{
    public static final String DEFAULT_RESOURCE = "webint.properties";

    private Properties _settings = new Properties();

    /**
     * Reads the settings from resourceName through loader; null takes webint.properties and the
     * current thread's context class loader.
     */
    public WebIntRuntimeConfig(String resourceName, ClassLoader loader)
    {
        if (resourceName == null)
            resourceName = DEFAULT_RESOURCE;
        if (loader == null)
            loader = Thread.currentThread().getContextClassLoader();
        InputStream in = loader.getResourceAsStream(resourceName);
        try
        {
            if (in != null)
            {
                _settings.load(in);
                in.close();
            }
        }
        catch (IOException e)
        {
            System.err.println(e);
        }
    }

    private String getSetting(String name)
    {
        return System.getProperty(name, _settings.getProperty(name));
    }

    public String getSystemName()
    {
        return getSetting("webint.systemName");
    }

    public String getUserId()
    {
        return getSetting("webint.userId");
    }

    public String getMsgResource()
    {
        return getSetting("webint.msgResource");
    }

    public boolean getUseISeriesMsgf()
    {
        return "true".equalsIgnoreCase(getSetting("webint.useISeriesMsgf"));
    }
}
