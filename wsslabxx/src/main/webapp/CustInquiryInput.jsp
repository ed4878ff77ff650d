<%@ page contentType="text/html; charset=UTF-8" %>
<html>
<head><title>Customer Inquiry</title></head>
<body>
<h1>Customer Inquiry</h1>
<form action="custInquiry.do" method="post">
  <p>Customer number: <input type="text" name="CUSTNOI" size="10"></p>
  <p><input type="submit" name="submit" value="Submit"> <input type="reset" name="reset" value="Reset"></p>
</form>
</body>
</html>
