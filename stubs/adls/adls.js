// Stand-in for Azure Data Lake Storage Gen2 on this machine (Azurite has no Data Lake endpoint): the calls
// that ADLSFileIO makes through the Data Lake SDK (upload, read with a range, properties, delete and list), at the
// endpoint http://127.0.0.1:PORT/<account>, on files kept as DIR/<account>/<filesystem>/<path>. It checks no
// shared key or SAS signature. Usage: node adls.js PORT DIR
const http = require('http');
const fs = require('fs');
const path = require('path');

const root = process.argv[3] || 'adls';

function properties(file) {
  const stat = fs.statSync(file);
  return { 'Last-Modified': stat.mtime.toUTCString(), ETag: `"${stat.mtimeMs}"`,
    'x-ms-resource-type': stat.isDirectory() ? 'directory' : 'file', 'x-ms-blob-type': 'BlockBlob',
    'Content-Type': 'application/octet-stream' };
}

function notFound(file) {
  return [404, { 'x-ms-error-code': 'PathNotFound', 'Content-Type': 'application/json' },
    JSON.stringify({ error: { code: 'PathNotFound', message: `The specified path does not exist: ${file}` } })];
}

// Every path below a filesystem, with the filesystem's folder; names relative to the filesystem.
function list(dir, params) {
  const paths = [];
  const walk = (folder, rel) => fs.readdirSync(folder, { withFileTypes: true }).forEach((entry) => {
    const name = rel + entry.name;
    const stat = fs.statSync(path.join(folder, entry.name));
    paths.push({ name, isDirectory: String(entry.isDirectory()), contentLength: String(stat.size),
      lastModified: stat.mtime.toUTCString(), etag: `"${stat.mtimeMs}"` });
    if (entry.isDirectory() && params.get('recursive') === 'true') {
      walk(path.join(folder, entry.name), `${name}/`);
    }
  });
  const start = params.get('directory') || '';
  if (fs.existsSync(path.join(dir, start))) {
    walk(path.join(dir, start), start ? `${start.replace(/\/$/, '')}/` : '');
  }
  return [200, { 'Content-Type': 'application/json' }, JSON.stringify({ paths })];
}

function handle(method, url, headers, body) {
  const file = path.join(root, decodeURIComponent(url.pathname));
  const params = url.searchParams;
  if (method === 'GET' && params.get('resource') === 'filesystem') {
    return list(file, params);
  }
  if (method === 'PUT') {
    fs.mkdirSync(path.dirname(file), { recursive: true });
    fs.writeFileSync(file, body);
    return [201, properties(file), ''];
  }
  if (!fs.existsSync(file)) {
    return notFound(file);
  }
  if (method === 'HEAD') {
    return [200, { ...properties(file), 'Content-Length': fs.statSync(file).size }, ''];
  }
  if (method === 'DELETE') {
    fs.rmSync(file, { recursive: params.get('recursive') === 'true' });
    return [200, {}, ''];
  }
  if (method === 'GET') {
    const data = fs.readFileSync(file);
    const range = /bytes=(\d+)-(\d*)/.exec(headers['x-ms-range'] || headers.range || '');
    const start = range ? Number(range[1]) : 0;
    const end = range && range[2] ? Math.min(Number(range[2]), data.length - 1) : data.length - 1;
    return [range ? 206 : 200, { ...properties(file), 'Content-Length': end - start + 1,
      'Content-Range': `bytes ${start}-${end}/${data.length}` }, data.subarray(start, end + 1)];
  }
  return [501, {}, `Not served by this stand-in: ${method} ${url.pathname}${url.search}`];
}

http.createServer((request, response) => {
  const chunks = [];
  request.on('data', (chunk) => chunks.push(chunk));
  request.on('end', () => {
    const [status, headers, body] = handle(request.method, new URL(request.url, 'http://localhost'),
      request.headers, Buffer.concat(chunks));
    if (status === 501) {
      console.error(body);
    }
    response.writeHead(status, headers);
    response.end(body);
  });
}).listen(Number(process.argv[2] || 10004), '127.0.0.1');
