package com.belnevio.kuaishou.utils;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.Properties;

import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

/**
 * 发送邮件(JavaMail，SMTP)。The server comes from system properties:
 * kuaishou.smtp.host (default 127.0.0.1), kuaishou.smtp.port (default 25),
 * kuaishou.smtp.from (default kuaishou@localhost). Plain SMTP; only when kuaishou.smtp.user is
 * set does it log in, with kuaishou.smtp.password.
 */
public class MainUtils {

    /**
     * 发送一封邮件。Blocks until the server has accepted it, so call it off the UI thread. An
     * empty filePath sends the body alone; otherwise that file is attached. Throws when the
     * address is malformed, the file cannot be read or the server refuses the mail.
     */
    public static void SendUtils(String toUser, String title, String content, String filePath)
            throws MessagingException, IOException {
        Properties props = new Properties();
        props.put("mail.transport.protocol", "smtp");
        props.put("mail.smtp.host", System.getProperty("kuaishou.smtp.host", "127.0.0.1"));
        props.put("mail.smtp.port", System.getProperty("kuaishou.smtp.port", "25"));

        final String user = System.getProperty("kuaishou.smtp.user");
        Session session;
        if (user != null && !user.equals("")) {
            props.put("mail.smtp.auth", "true");
            final String password = System.getProperty("kuaishou.smtp.password", "");
            session = Session.getInstance(props, new Authenticator() {
                @Override
                protected PasswordAuthentication getPasswordAuthentication() {
                    return new PasswordAuthentication(user, password);
                }
            });
        } else {
            session = Session.getInstance(props);
        }

        MimeMessage message = new MimeMessage(session);
        message.setFrom(new InternetAddress(System.getProperty("kuaishou.smtp.from", "kuaishou@localhost")));
        message.setRecipients(Message.RecipientType.TO, InternetAddress.parse(toUser));
        message.setSubject(title, "UTF-8");
        message.setSentDate(new Date());

        if (filePath.equals("")) {
            message.setText(content, "UTF-8");
        } else {
            MimeBodyPart textPart = new MimeBodyPart();
            textPart.setText(content, "UTF-8");
            MimeBodyPart filePart = new MimeBodyPart();
            filePart.attachFile(new File(filePath));
            MimeMultipart multipart = new MimeMultipart();
            multipart.addBodyPart(textPart);
            multipart.addBodyPart(filePart);
            message.setContent(multipart);
        }
        message.saveChanges();
        Transport.send(message);
    }
}
