<%@ page contentType="text/html; charset=UTF-8" %>
<html>
<head><title>Customer Inquiry - Session Ended</title></head>
<body>
<h1>Session ended</h1>
<p>Your session has ended.</p>
<p><a href="CustInquiryInput.jsp">Start again</a></p>
</body>
</html>
