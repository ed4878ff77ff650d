<%@ page contentType="text/html; charset=UTF-8" %>
<html>
<head><title>Customer Inquiry - Not Found</title></head>
<body>
<h1>Customer not found</h1>
<p>No customer has that number.</p>
<p><a href="CustInquiryInput.jsp">Try another number</a></p>
</body>
</html>
