/*
 * Tests the customer inquiry end to end over HTTP. One Jetty server, started once for the class,
 * serves the web application twice: at / and under /cleanup with different init parameters. Each
 * test opens a fresh session by loading the input page, and request carries that session from call
 * to call in the cookie field, so the tests depend on that setup running first. The tests post
 * form bodies and check the returned pages for expected text. The last test calls
 * getValuesFromSession directly with a proxy session.
 */
package com.ibm.wsslabxx.actions;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import javax.servlet.http.HttpSession;

import org.eclipse.jetty.apache.jsp.JettyJasperInitializer;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.server.handler.ContextHandlerCollection;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Runs the inquiry through the real web.xml, struts-config.xml, action and pages in an embedded
 * Jetty on a free loopback port.
 */
public class CustInquiryActionTest
{
    /**
     * Shared by all tests and set in startServer; baseUrl ends in the slash that request paths are
     * appended to.
     */
    private static Server server;
    private static String baseUrl;

    /**
     * The session cookie as name=value, or null for no session; it is reset before each test and
     * by tests that need a new session.
     */
    private String cookie;

    @BeforeClass
    public static void startServer() throws Exception
    {
        server = new Server();
        ServerConnector connector = new ServerConnector(server);
        connector.setHost("127.0.0.1");
        server.addConnector(connector);
        // The same application again under /cleanup, with a cleanup library and service program
        // but no program type.
        WebAppContext cleanup = webApp("/cleanup");
        cleanup.setInitParameter("WDT_PROCEDURELIB", "WSSLABXX");
        cleanup.setInitParameter("WDT_SERVICEPROG", "CLEANUP");
        // A request path under /cleanup goes to the cleanup context, and every other path goes to
        // the root context.
        server.setHandler(new ContextHandlerCollection(webApp("/"), cleanup));
        server.start();
        // No port is set, so Jetty binds a free one; its number is known only after start, which
        // is why baseUrl is built last.
        baseUrl = "http://127.0.0.1:" + connector.getLocalPort() + "/";
    }

    private static WebAppContext webApp(String contextPath)
    {
        // The path is relative to the working directory, so the tests must run from the module
        // folder.
        WebAppContext context = new WebAppContext("src/main/webapp", contextPath);
        // The Struts tag libraries are found in the Struts jar on the class path.
        context.setAttribute("org.eclipse.jetty.server.webapp.ContainerIncludeJarPattern", ".*/struts-[^/]*\\.jar$");
        // Sets up Jasper so the application's pages are compiled as JSPs.
        context.addBean(new ServletContextHandler.Initializer(context, new JettyJasperInitializer()));
        return context;
    }

    @AfterClass
    public static void stopServer() throws Exception
    {
        server.stop();
    }

    @Before
    public void openInputPage() throws IOException
    {
        // Drops the previous test's session; the page load then sets a new session cookie, which
        // the action needs, as the no-session test shows.
        cookie = null;
        assertTrue(request("", null).contains("name=\"CUSTNOI\""));
    }

    private String request(String path, String body) throws IOException
    {
        HttpURLConnection connection = (HttpURLConnection)new URL(baseUrl + path).openConnection();
        if (cookie != null)
            connection.setRequestProperty("Cookie", cookie);
        if (body != null)
        {
            // Writing a body turns the request into a POST.
            connection.setDoOutput(true);
            OutputStream out = connection.getOutputStream();
            out.write(body.getBytes("UTF-8"));
            out.close();
        }
        // Keeps only the name=value part before the first cookie attribute.
        String setCookie = connection.getHeaderField("Set-Cookie");
        if (setCookie != null)
            cookie = setCookie.substring(0, setCookie.indexOf(';'));
        // The \A delimiter makes the whole body one token; an empty body has no token and gives
        // "". An error status makes getInputStream throw, which fails the test.
        Scanner in = new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A");
        return in.hasNext() ? in.next() : "";
    }

    @Test
    public void customerFoundShowsTheCustomer() throws IOException
    {
        String page = request("custInquiry.do", "CUSTNOI=1002&submit=Submit");
        assertTrue(page, page.contains("Northwind Tools"));
        assertTrue(page, page.contains("Springfield"));
    }

    @Test
    public void cleanupProgramWithoutProgramTypeStillShowsTheCustomer() throws IOException
    {
        // A session belongs to one context, so a new one is opened under /cleanup before posting
        // there.
        cookie = null;
        request("cleanup/", null);
        String page = request("cleanup/custInquiry.do", "CUSTNOI=1003&submit=Submit");
        assertTrue(page, page.contains("Leeds"));
    }

    @Test
    public void unknownNumberOrEmptyFieldShowsNotFound() throws IOException
    {
        assertTrue(request("custInquiry.do", "CUSTNOI=9999&submit=Submit").contains("No customer has that number"));
        // An empty number matches no customer line either, so the host program reports not found.
        assertTrue(request("custInquiry.do", "CUSTNOI=&submit=Submit").contains("No customer has that number"));
    }

    @Test
    public void requestWithoutSessionEndsOnSessionPageUnlessItIsAWitRequest() throws IOException
    {
        cookie = null;
        // Without a session cookie the plain post lands on the session-ended page, while the same
        // post with _witreq=1 goes through to customer 1001.
        assertTrue(request("custInquiry.do", "CUSTNOI=1001").contains("Your session has ended"));
        cookie = null;
        assertTrue(request("custInquiry.do?_witreq=1", "CUSTNOI=1001").contains("Harbor Supply Co."));
    }

    @Test
    public void noHostSystemShowsErrorPageWithTrace() throws IOException
    {
        // The runtime config lets this system property win over webint.properties on each new
        // instance, so an empty name leaves no connection and execute throws; Jetty runs in this
        // JVM, so the setting reaches the server.
        System.setProperty("webint.systemName", "");
        try
        {
            String page = request("custInquiry.do", "CUSTNOI=1001&submit=Submit");
            assertTrue(page, page.contains("The request to the host failed"));
            assertTrue(page, page.contains("unable to get AS400 object"));
            assertTrue(page, page.contains("invoking host program alias [GETDATA]"));
            assertTrue(page, page.contains("WebIntRuntimeException"));
        }
        finally
        {
            // Cleared so that later tests use the host named in the file again.
            System.clearProperty("webint.systemName");
        }
    }

    private static HttpSession sessionWith(String id, Object value)
    {
        // setAttribute stores the pair, and every other method is answered as a lookup of its
        // first argument, which covers getAttribute.
        final Map attributes = new HashMap();
        attributes.put(id, value);
        return (HttpSession)Proxy.newProxyInstance(HttpSession.class.getClassLoader(), new Class[] { HttpSession.class },
            (proxy, method, args) -> method.getName().equals("setAttribute") ? attributes.put(args[0], args[1]) : attributes.get(args[0]));
    }

    @Test
    public void getValuesFromSessionTakesStringArraysAndStrings() throws Exception
    {
        CustInquiryAction action = new CustInquiryAction();
        String[] values = { "a", "b" };
        // A String[] comes back as the same instance, and a plain String comes back as a
        // one-element array.
        assertSame(values, action.getValuesFromSession("field", "id", sessionWith("id", values)));
        assertArrayEquals(new String[] { "c" }, action.getValuesFromSession("field", "id", sessionWith("id", "c")));
        try
        {
            action.getValuesFromSession("field", "id", sessionWith("other", "c"));
            fail("a missing session object must throw");
        }
        catch (Exception expected)
        {
        }
    }
}
