/*
 * Stand-in for the host access library's IBM i message file. The stand-in host keeps a message
 * file as a properties file (message id = text) among its objects; "&1" in a text takes the
 * substitution text.
 */
package com.ibm.as400.access;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class MessageFile
{
    private String _path;

    public MessageFile(AS400 system, String path)
    {
        _path = path;
    }

    public Message getMessage(String id) throws IOException
    {
        return getMessage(id, "");
    }

    public Message getMessage(String id, String substitution) throws IOException
    {
        InputStream in = MessageFile.class.getResourceAsStream(IFSFile.HOST_ROOT + _path);
        if (in == null)
            throw new IOException("Message file " + _path + " not found.");
        Properties messages = new Properties();
        try
        {
            messages.load(in);
        }
        finally
        {
            in.close();
        }
        String text = messages.getProperty(id);
        if (text == null)
            throw new IOException("Message " + id + " not found in " + _path + ".");
        return new Message(text.replace("&1", substitution));
    }

    /**
     * A message read from the message file.
     */
    public static class Message
    {
        private String _text;

        Message(String text)
        {
            _text = text;
        }

        public String getText()
        {
            return _text;
        }
    }
}
