<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://jakarta.apache.org/struts/tags-bean" prefix="bean" %>
<%@ taglib uri="http://jakarta.apache.org/struts/tags-logic" prefix="logic" %>
<html>
<head><title>Customer Inquiry - Error</title></head>
<body>
<h1>Host error</h1>
<p>The request to the host failed.</p>
<logic:present name="WebIntErrorTrace" scope="session">
<h2>Trace</h2>
<pre><bean:write name="WebIntErrorTrace" scope="session"/></pre>
</logic:present>
<p><a href="CustInquiryInput.jsp">Back to the inquiry</a></p>
</body>
</html>
