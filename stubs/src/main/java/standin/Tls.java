// Part of the backend stand-in (not the app): its self-signed TLS certificate, and the files a run needs to
// reach it under the app's own host names (a trust store with the certificate, a hosts file for
// jdk.net.hosts.file).
package standin;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.BasicConstraints;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.GeneralNames;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;

final class Tls {
    static final char[] PASSWORD = "changeit".toCharArray();

    final PrivateKey key;
    final X509Certificate cert;

    private Tls(PrivateKey key, X509Certificate cert) {
        this.key = key;
        this.cert = cert;
    }

    /**
     * Reuses dir/standin-key.p12 when it holds a valid certificate for the same names, so a trust store made
     * by an earlier run stays good; otherwise makes a new key pair and certificate.
     */
    static Tls loadOrCreate(File dir, List<String> hosts) throws Exception {
        dir.mkdirs();
        File keyFile = new File(dir, "standin-key.p12");
        Tls tls = keyFile.isFile() ? load(keyFile, hosts) : null;
        if (tls == null) {
            tls = create(hosts);
            KeyStore ks = KeyStore.getInstance("PKCS12");
            ks.load(null, null);
            ks.setKeyEntry("standin", tls.key, PASSWORD, new X509Certificate[] {tls.cert});
            try (FileOutputStream out = new FileOutputStream(keyFile)) {
                ks.store(out, PASSWORD);
            }
        }
        tls.writeTrust(dir);
        return tls;
    }

    private static Tls load(File keyFile, List<String> hosts) {
        try (FileInputStream in = new FileInputStream(keyFile)) {
            KeyStore ks = KeyStore.getInstance("PKCS12");
            ks.load(in, PASSWORD);
            X509Certificate cert = (X509Certificate) ks.getCertificate("standin");
            cert.checkValidity();
            List<String> names = cert.getSubjectAlternativeNames().stream().map(n -> (String) n.get(1)).toList();
            if (!names.containsAll(hosts)) return null;
            return new Tls((PrivateKey) ks.getKey("standin", PASSWORD), cert);
        } catch (Exception e) {
            return null;
        }
    }

    private static Tls create(List<String> hosts) throws Exception {
        KeyPairGenerator gen = KeyPairGenerator.getInstance("EC");
        gen.initialize(256);
        KeyPair pair = gen.generateKeyPair();
        long now = System.currentTimeMillis();
        X500Name subject = new X500Name("CN=" + hosts.get(0) + ",O=Backend stand-in");
        JcaX509v3CertificateBuilder builder = new JcaX509v3CertificateBuilder(subject,
            new BigInteger(64, new SecureRandom()), new Date(now - 86_400_000L),
            new Date(now + 365L * 86_400_000L), subject, pair.getPublic());
        builder.addExtension(Extension.subjectAlternativeName, false, new GeneralNames(
            hosts.stream().map(h -> new GeneralName(GeneralName.dNSName, h)).toArray(GeneralName[]::new)));
        builder.addExtension(Extension.basicConstraints, true, new BasicConstraints(true));
        X509Certificate cert = new JcaX509CertificateConverter()
            .getCertificate(builder.build(new JcaContentSignerBuilder("SHA256withECDSA").build(pair.getPrivate())));
        return new Tls(pair.getPrivate(), cert);
    }

    /** standin.pem (the certificate) and truststore.p12 (it as the one trusted entry, password "changeit"). */
    private void writeTrust(File dir) throws Exception {
        String pem = "-----BEGIN CERTIFICATE-----\n"
            + Base64.getMimeEncoder(64, "\n".getBytes(StandardCharsets.US_ASCII)).encodeToString(cert.getEncoded())
            + "\n-----END CERTIFICATE-----\n";
        Files.writeString(new File(dir, "standin.pem").toPath(), pem);
        KeyStore trust = KeyStore.getInstance("PKCS12");
        trust.load(null, null);
        trust.setCertificateEntry("standin", cert);
        try (FileOutputStream out = new FileOutputStream(new File(dir, "truststore.p12"))) {
            trust.store(out, PASSWORD);
        }
    }

    /** A hosts file for -Djdk.net.hosts.file: every name on the loopback address the server listens on. */
    static void writeHosts(File file, String address, List<String> hosts) throws Exception {
        Files.writeString(file.toPath(), address + " localhost " + String.join(" ", hosts) + "\n");
    }
}
