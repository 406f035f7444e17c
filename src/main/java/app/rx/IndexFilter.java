package app.rx;

public interface IndexFilter<T> extends DownloadService<T> {

    int select(int count);

}
