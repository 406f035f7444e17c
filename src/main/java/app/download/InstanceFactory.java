package app.download;

public final class InstanceFactory extends l.o.c.i_2 implements l.o.b.a {
    public static final InstanceFactory INSTANCE = new InstanceFactory();

    public InstanceFactory() {
        super(0);
    }

    @Override // l.o.b.a
    public Object invoke() {
        return new DownloadPrefs(null);
    }
}
