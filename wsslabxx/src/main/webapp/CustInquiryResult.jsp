<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://jakarta.apache.org/struts/tags-bean" prefix="bean" %>
<html>
<head><title>Customer Inquiry - Customer</title></head>
<body>
<h1>Customer</h1>
<table>
  <tr><td>Customer number</td><td><bean:write name="WIT_PAGEFORMBEAN" scope="session" property="CUSTNO[0]"/></td></tr>
  <tr><td>Name</td><td><bean:write name="WIT_PAGEFORMBEAN" scope="session" property="CUSTNA[0]"/></td></tr>
  <tr><td>Sales rep</td><td><bean:write name="WIT_PAGEFORMBEAN" scope="session" property="REPNO[0]"/></td></tr>
  <tr><td>Contact</td><td><bean:write name="WIT_PAGEFORMBEAN" scope="session" property="CONTAC[0]"/></td></tr>
  <tr><td>Phone</td><td><bean:write name="WIT_PAGEFORMBEAN" scope="session" property="CPHONE[0]"/></td></tr>
  <tr><td>Fax</td><td><bean:write name="WIT_PAGEFORMBEAN" scope="session" property="CFAX[0]"/></td></tr>
  <tr><td>Address</td><td><bean:write name="WIT_PAGEFORMBEAN" scope="session" property="CADDR[0]"/></td></tr>
  <tr><td>City</td><td><bean:write name="WIT_PAGEFORMBEAN" scope="session" property="CCITY[0]"/></td></tr>
  <tr><td>Country</td><td><bean:write name="WIT_PAGEFORMBEAN" scope="session" property="CCOUNT[0]"/></td></tr>
  <tr><td>Zip code</td><td><bean:write name="WIT_PAGEFORMBEAN" scope="session" property="CZIP[0]"/></td></tr>
</table>
<p><a href="CustInquiryInput.jsp">Another customer</a></p>
</body>
</html>
